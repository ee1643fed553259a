// Stand-in for nucleus-support-v7 (nucleus.view): the AppCompatActivity that the app's screens
// extend. The app calls no presenter method, so none is attached here.
package nucleus.view;

import android.support.v7.app.AppCompatActivity;

import nucleus.presenter.Presenter;

public abstract class NucleusAppCompatActivity<P extends Presenter> extends AppCompatActivity {
}
