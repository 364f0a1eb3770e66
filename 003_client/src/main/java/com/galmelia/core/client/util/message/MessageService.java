package com.galmelia.core.client.util.message;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The texts of the client, read from the messages bundle; messages show above the screen.
 */
public class MessageService {

    private static final Logger LOG = Logger.getLogger(MessageService.class.getName());
    /**
     * The "messages" bundle is loaded for the default locale when the service is built; a missing
     * bundle makes construction throw MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("messages");

    /**
     * @return the label of the key, the key itself when the bundle lacks it
     */
    public String getBundleStructure(String key) {
        // A missing key shows as the key itself instead of failing, and a warning is logged.
        try {
            return bundle.getString(key);
        } catch (MissingResourceException ex) {
            LOG.log(Level.WARNING, "no text for {0}", key);
            return key;
        }
    }

    public String getBundleMessage(String key) {
        return getBundleStructure(key);
    }

    /**
     * @return the message of the key, each {MIN}-like mark replaced by its argument
     */
    public String getBundleMessage(String key, Map<MessageKey.ArgsTypeInterface, String> args) {
        String message = getBundleMessage(key);
        if (args != null) {
            for (Map.Entry<MessageKey.ArgsTypeInterface, String> arg : args.entrySet()) {
                // A mark is "{", the key's toString(), then "}". A null value is written as
                // "null", and a mark with no argument stays in the text.
                message = message.replace("{" + arg.getKey() + "}", String.valueOf(arg.getValue()));
            }
        }
        return message;
    }

    public void showMessage(String key) {
        PanelCoreFactory.getInstance().getPanel().showMessage(getBundleMessage(key));
    }

    public void showMessageErrorException(String key, Class<?> source, ErrorException ex) {
        // Logged under the source class's name, with the key as the message.
        Logger.getLogger(source.getName()).log(Level.WARNING, key, ex);
        // For example, a key text "Cannot save" and an exception message "timeout" show "Cannot
        // save (timeout)".
        String cause = ex.getMessage() == null ? "" : " (" + ex.getMessage() + ")";
        PanelCoreFactory.getInstance().getPanel().showMessage(getBundleMessage(key) + cause);
    }
}
