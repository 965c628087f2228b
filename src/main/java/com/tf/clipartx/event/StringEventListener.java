/*
 * Receives each string value fired through the shared StringEventDispatcher.
 */
package com.tf.clipartx.event;

public interface StringEventListener {
    public void onStringEvent( String eventId );
}
