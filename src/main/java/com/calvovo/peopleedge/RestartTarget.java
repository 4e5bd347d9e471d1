/*
 * Carries a single Context field and declares no methods.
 */
package com.calvovo.peopleedge;

import android.content.Context;

class RestartTarget {
   Context context;
}
