/*
 * Shows the signed-in user's profile, lets them choose a new head image from the gallery or
 * camera, and sends the edited profile back to the server. init binds the views, fixes the camera
 * output uri and calls getMe, which fills the head image and text fields from the server. Tapping
 * the head image opens selectDialog. onActivityResult turns the returned image into a File through
 * uriToFile and keeps it as the only entry in files. The title's right text then calls one of the
 * two getFlie overloads, chosen by whether files is empty; each request reads the token from
 * SharedPreferences at send time.
 */
package com.seltavan.trinity.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jude.utils.JUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.date.bean.MeBean;
import com.seltavan.trinity.date.bean.VerBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.date.utils.Utils;
import com.seltavan.trinity.view.base.BaseActivity;
import com.seltavan.trinity.view.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class MeActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.Image_Head)
    ImageView ImageHead;
    @BindView(R.id.Text_NickName)
    AutoCompleteTextView TextNickName;
    @BindView(R.id.Text_Name)
    AutoCompleteTextView TextName;
    @BindView(R.id.Text_Six)
    AutoCompleteTextView TextSix;
    @BindView(R.id.Text_Date)
    TextView TextDate;
    String IconImg = "";
    //请求状态码-相册
    private static final int CODE_GALLERY_REQUEST = 1;
    //请求状态码-拍照
    private static final int CODE_CAMERA_REQUEST = 2;
    private static final String TEMP_FILE_NAME = "temp_icon.jpg";
    /**
     * Output target for the camera, set once in init; the same uri is handed to the camera app and
     * read back in onActivityResult.
     */
    Uri camera_path;
    String StrSex = "";
    /**
     * Image chosen on this screen; empty means no new head image, and that decides which getFlie
     * overload the save button uses.
     */
    List<File> files = new ArrayList<>();

    @Override
    protected void init() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Every capture is written to the same file in the app's "user_icon" directory, so each
        // new photo overwrites the last.
        File file = getExternalFilesDir("user_icon");
        File file1 = new File(file, "camera_pic.jpg");
        camera_path = Uri.fromFile(file1);

        title.getLeft_ibtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.getRight_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no picked image only the text fields are sent; otherwise the image goes
                // with them as a multipart upload.
                if (files.size() == 0) {
                    getFlie();
                } else {
                    getFlie(files);
                }

            }
        });
        // Fields are filled from the server, so they stay as laid out until this answer arrives.
        getMe();
    }

    @OnClick({R.id.Image_Head, R.id.Text_Date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Image_Head:
                selectDialog();
                break;
            case R.id.Text_Date:
                break;
        }
    }

    /**
     * Fetches the profile with the stored token. Status "1" loads the head image center-cropped
     * and fills nickname, name, sex and register time; "2" shows the server message; "3" exits the
     * app; any other status does nothing. A network error is printed and shown as a toast.
     */
    public void getMe() {
        UserNetWorks.getMe(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<MeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(MeBean meBean) {
                // getStatus() is compared on the left, so a response without a status would fail
                // here rather than fall through.
                if (meBean.getStatus().equals("1")) {
                    Glide.with(MeActivity.this)
                            .load(meBean.getData().getUser_head_img())
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(ImageHead);
                    TextNickName.setText(meBean.getData().getUser_nickname());
                    TextName.setText(meBean.getData().getUser_name());
                    TextSix.setText(meBean.getData().getUser_sex());
                    TextDate.setText(meBean.getData().getUser_register_time());

                } else if (meBean.getStatus().equals("2")) {
                    JUtils.Toast(meBean.getMessage());
                } else if (meBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }

    /**
     * Text-only update of nickname, name and 性别. Status "1" shows the message and closes the screen,
     * "2" only shows it, and "3" exits the app. Network errors are only logged, with no toast.
     */
    public void getFlie() {
        UserNetWorks.getFlie(SharedPreferencesUtils.getString("token", "String", ""),
                TextNickName.getText().toString(),
                TextName.getText().toString(),
                TextSix.getText().toString(),
                new Subscriber<VerBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(VerBean verBean) {
                        if (verBean.getStatus().equals("1")) {
                            JUtils.Toast(verBean.getMessage());
                            finish();
                        } else if (verBean.getStatus().equals("2")) {
                            JUtils.Toast(verBean.getMessage());
                        } else if (verBean.getStatus().equals("3")) {
                            App.getInstance().exitApp();
                        }
                    }
                });
    }

    /**
     * Builds a form-type multipart body with one part per file, each named "user_head_img[]", sent
     * under the file's own name and typed image/png. It is uploaded together with the token and
     * the three text fields. Handling of the answer matches the text-only getFlie: "1" shows the
     * message and closes, "2" only shows it, "3" exits, and errors are only printed.
     */
    public void getFlie(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //通过循环添加图片文件
        for (File f : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), f);
            builder.addFormDataPart("user_head_img[]", f.getName(), requestBody);
        }
        UserNetWorks.uploadFiles(
                builder.build(),
                SharedPreferencesUtils.getString("token", "String", ""),
                TextNickName.getText().toString(),
                TextName.getText().toString(),
                TextSix.getText().toString(),
                new Subscriber<VerBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(VerBean verBean) {
                        if (verBean.getStatus().equals("1")) {
                            JUtils.Toast(verBean.getMessage());
                            finish();
                        } else if (verBean.getStatus().equals("2")) {
                            JUtils.Toast(verBean.getMessage());
                        } else if (verBean.getStatus().equals("3")) {
                            App.getInstance().exitApp();
                        }
                    }
                });

    }

    /**
     * Shows a bottom-anchored dialog with gallery, camera and cancel choices. It is as wide as the
     * screen minus the pixel width Utils.dp2px gives for 16dp, with that function's 8dp value as
     * the bottom margin. A tap outside cancels it, and each choice dismisses it.
     */
    public void selectDialog() {
        final Dialog bottomDialog = new Dialog(MeActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(MeActivity.this).inflate(R.layout.dialog_photo, null);
        bottomDialog.setContentView(contentView);
        // The params come from setContentView attaching the view, which is why the cast and resize
        // happen after that call.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dp2px(MeActivity.this, 16f);
        layoutParams.bottomMargin = Utils.dp2px(MeActivity.this, 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        TextView XiCe_pickPhoto = contentView.findViewById(R.id.XiCe_pickPhoto);
        TextView XiJi_takePhoto = contentView.findViewById(R.id.XiJi_takePhoto);
        TextView cancel_TextView = contentView.findViewById(R.id.cancel_TextView);

        XiCe_pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns the chosen image's uri in the result intent, which
                // onActivityResult reads as data.getData().
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, CODE_GALLERY_REQUEST);

                bottomDialog.dismiss();
            }
        });
        XiJi_takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to camera_path instead of returning it in the
                // intent, which is why the camera case ignores data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, camera_path);
                // Only from API 24 upward (greater than M) is the read grant flag added to the
                // intent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(intent, CODE_CAMERA_REQUEST);

                bottomDialog.dismiss();
            }
        });
        cancel_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    protected void setData() {

    }

    /**
     * A cancelled pick or capture returns at once, skipping both the list update and the call to
     * super. Both cases replace files with the new image, preview it with a circle crop, and set
     * IconImg to "1".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                // An image with no file behind it (no row or no data column) is not taken, and
                // the earlier choice stays. Clearing first keeps the list to one entry, so
                // files.get(0) is always the image just picked.
                File picked = uriToFile(data.getData(), MeActivity.this);
                if (picked == null) {
                    break;
                }
                files.clear();
                files.add(picked);
                Glide.with(MeActivity.this)
                        .load(files.get(0))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .circleCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ImageHead);
                IconImg = "1";
                break;
            // The fixed camera file is turned back into a File through uriToFile's file-scheme
            // branch, replacing any earlier choice.
            case CODE_CAMERA_REQUEST:
                files.clear();
                files.add(uriToFile(camera_path, MeActivity.this));
                Glide.with(MeActivity.this)
                        .load(files.get(0))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .circleCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ImageHead);
                IconImg = "1";
                break;
        }
        // Results with other request codes reach only this call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps an image uri to a File, or null. For a "file" uri the path is decoded, so
     * "/x/a%20b.jpg" becomes "/x/a b.jpg", and MediaStore is searched for rows whose data column
     * equals it. The last matching row's value replaces the path, and with no match the decoded
     * path is kept, so a File is still returned. For a "content" uri the data column of the first
     * row is used. Any other scheme gives null.
     */
    public static File uriToFile(Uri uri, Context context) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                String selection = "(" + MediaStore.Images.ImageColumns.DATA + "=?)";
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, selection,
                        new String[]{path}, null);
                // index stays 0 when no row matches, so the content uri below is built and printed
                // only after a match.
                int index = 0;
                int dataIdx = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                }
                cur.close();
                if (index != 0) {
                    // This uri is only printed, and the method still returns a File for path.
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            // The query answers null when no provider serves the uri, and moveToFirst is false
            // when it returns no rows; path then stays null, as it does for a null data column.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            if (cursor != null) {
                cursor.close();
            }
            if (path != null) {
                return new File(path);
            }
        }
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_me;
    }
}
