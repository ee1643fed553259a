/*
 * Callback that receives the int position of a clicked grid cell.
 */
package com.selrelin.gesturegallery.listeners;

public interface GridClickListener {
    void onClick(int position);
}
