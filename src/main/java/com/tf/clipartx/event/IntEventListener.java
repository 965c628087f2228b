/*
 * Receives each int value fired through the shared IntEventDispatcher.
 */
package com.tf.clipartx.event;

public interface IntEventListener {
    public void onIntEvent( int value );
}
