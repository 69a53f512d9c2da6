package app.suggest;

/**
 * Receives the provider row whose edit handle was pressed.
 */
public interface DragStartListener {
        //Called when a view is requesting a start of a drag.
        void startDrag(ProviderViewHolder holder);

}
