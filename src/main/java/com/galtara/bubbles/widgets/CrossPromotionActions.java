/*
 * Declares an empty final class with no fields or methods.
 */
package com.galtara.bubbles.widgets;

public final class CrossPromotionActions {
    
}
