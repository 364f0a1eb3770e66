package com.galmelia.core.client.abstractpanel;

/**
 * A panel that takes back the row picked in a list opened in select mode.
 */
public interface SetObject {

    void setObject(Object object);
}
