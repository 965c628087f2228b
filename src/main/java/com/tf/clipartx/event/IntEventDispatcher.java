package com.tf.clipartx.event;

import java.util.Vector;

/**
 * The shared dispatcher of int events, such as the number of items shown.
 */
public class IntEventDispatcher {
    private static final IntEventDispatcher instance = new IntEventDispatcher();
    private final Vector listeners = new Vector();

    public static IntEventDispatcher getInstance(){
        return instance;
    }

    public void addListener( IntEventListener listener ){
        listeners.addElement( listener );
    }

    /**
     * Calls every listener in the order added. A listener may fire again from its callback.
     */
    public void fireEvent( int value ){
        for( int i = 0; i < listeners.size(); i++ )
            ((IntEventListener)listeners.elementAt( i )).onIntEvent( value );
    }
}
