/*
 * Declares a two-method contract, show and hide, neither taking arguments nor returning a value.
 */
package com.galtara.bubbles.widgets;

public interface PromoCallback  {	
    public void show();
    public void hide();
}
