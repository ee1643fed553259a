/*
 * Callback that receives the int position of a clicked image.
 */
package com.selrelin.gesturegallery.listeners;

public interface OnImgClick {
    void onClick(int position);
}
