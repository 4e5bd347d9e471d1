package com.calvovo.peopleedge;

/**
 * Told once the panel has slid out and gone.
 */
interface PanelCallback {
   void onHidden();
}
