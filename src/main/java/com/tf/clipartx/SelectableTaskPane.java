package com.tf.clipartx;

import java.awt.Container;

import com.tf.clipartx.event.StringEventDispatcher;
import com.tf.clipartx.event.StringEventListener;
import com.tf.common.control.taskpane.TaskPane;

/**
 * A task pane that notifies all registered listeners about the selection.
 */
public class SelectableTaskPane
    extends TaskPane
    implements StringEventListener
{
        
    /**
     * Creates a new <code>SelectableTaskPane</code> instance.
     *
     * @param owner a <code>Container</code> value
     */
    public SelectableTaskPane( Container owner ){
        super( owner );
        StringEventDispatcher.getInstance().addListener( this );
    }

    /**
     * Select an item.  Fires all registered listeners on a change.
     *
     */
    @Override
    public void setSelected( String name ){
        // Re-selecting the current item is a no-op. This also ends the echo: the fired event comes
        // back through onStringEvent, and once getSelected reports the new name the call returns
        // here. A null name matches a null selection.
        if( this.getSelected() == null ? name == null :
                this.getSelected().equals( name ))
            return;
        super.setSelected( name);
        StringEventDispatcher.getInstance().fireEvent( name );
    }

    //
    // event handling
    //

    public void onStringEvent( String eventId ){
        this.setSelected( eventId );
    }    
}
