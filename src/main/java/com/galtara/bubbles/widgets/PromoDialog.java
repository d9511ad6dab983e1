/*
 * Extends PromoCallback without adding methods, so implementers supply only show and hide.
 */
package com.galtara.bubbles.widgets;

public interface PromoDialog extends PromoCallback {
    
}
