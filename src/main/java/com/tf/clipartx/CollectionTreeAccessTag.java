package com.tf.clipartx;

/**
 * Marker type for the package-level constructors of the tree listeners.
 */
class CollectionTreeAccessTag {
}
