/*
 * Holds a presenter callback and a menu model, both public and null until assigned.
 */
package app.toolbar;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public class ActionPresenter {
    public PresenterCallback callback;
    public MenuModel menu;
}
