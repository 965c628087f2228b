/*
 * Handles each of its five clip-art callbacks with a debug print: every method writes a fixed
 * message to standard output only when Debug.DEBUG is set. Otherwise it does nothing, and it never
 * reads the event argument.
 */
package com.tf.clipartx;

/**
  * Handles clip-art events by printing debug messages.
  */
public class ClipArtEventLogger implements com.tf.xcom.clipart.event.ClipArtListener {
    
    public void imageSelected(com.tf.xcom.clipart.event.ClipArtEvent ev) {
        if(com.tf.common.debug.Debug.DEBUG) System.out.println("insert!");
    }
    
    public void refresh(com.tf.xcom.clipart.event.ClipArtEvent ev) {
        if(com.tf.common.debug.Debug.DEBUG) System.out.println("open!");
    }
        
    public void collectionChanged(com.tf.xcom.clipart.event.ClipArtEvent ev) {
        if(com.tf.common.debug.Debug.DEBUG) System.out.println("collection changed!");
    }
        
    public void closed(com.tf.xcom.clipart.event.ClipArtEvent ev) {
        if(com.tf.common.debug.Debug.DEBUG) System.out.println("close!");
    }
        
    public void selectionCleared(com.tf.xcom.clipart.event.ClipArtEvent ev) {
        if(com.tf.common.debug.Debug.DEBUG) System.out.println("closing!");
    }    
}
