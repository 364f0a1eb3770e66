package com.galmelia.core.client.util;

import com.galmelia.core.entity.ErrorException;
import java.util.concurrent.ExecutionException;
import javax.swing.SwingWorker;

/**
 * A SwingWorker whose result comes back with the service's ErrorException.
 */
public abstract class GalmeliaSwingWorker<T, V> extends SwingWorker<T, V> {

    /**
     * @return the result of doInBackground
     * @throws ErrorException what doInBackground threw, wrapped when it is not one
     */
    protected T getSafe() throws ErrorException {
        // get waits for doInBackground to end; called from done(), it returns at once.
        try {
            return get();
        } catch (ExecutionException ex) {
            if (ex.getCause() instanceof ErrorException) {
                throw (ErrorException) ex.getCause();
            }
            // Any other cause, a runtime exception included, is wrapped so callers handle a single
            // type.
            throw new ErrorException(ex.getCause());
        } catch (InterruptedException ex) {
            // The interrupt flag is set again so code further up still sees it.
            Thread.currentThread().interrupt();
            throw new ErrorException(ex);
        }
    }
}
