package com.tf.clipartx;

/**
 * Marker type for the package-level constructor of the window listener.
 */
class ClipArtDialogAccessTag {

    
}
