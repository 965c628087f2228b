package com.tf.clipartx.event;

import java.util.Vector;

/**
 * The shared dispatcher of string events, such as the selected task pane id.
 */
public class StringEventDispatcher {
    private static final StringEventDispatcher instance = new StringEventDispatcher();
    private final Vector listeners = new Vector();

    public static StringEventDispatcher getInstance(){
        return instance;
    }

    public void addListener( StringEventListener listener ){
        listeners.addElement( listener );
    }

    /**
     * Calls every listener in the order added. A listener may fire again from its callback.
     */
    public void fireEvent( String value ){
        for( int i = 0; i < listeners.size(); i++ )
            ((StringEventListener)listeners.elementAt( i )).onStringEvent( value );
    }
}
