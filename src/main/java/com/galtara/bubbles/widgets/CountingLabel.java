/*
 * Shows an integer that eases toward targetValue: each a(dt) call moves displayValue a tenth of
 * the remaining gap, and the text is rebuilt only when the rounded value changes.
 */
package com.galtara.bubbles.widgets;

public final class CountingLabel extends com.badlogic.gdx.scenes.scene2d.ui.d {
    
    private float displayValue;
    private String prefix = "";
    public String suffix = "";
    public int targetValue; 
    
    public CountingLabel(int initialValue, com.badlogic.gdx.scenes.scene2d.ui.d.a style) {
	super("",style);
	t.c(initialValue);
	displayValue = targetValue = initialValue;
    }
    
    private void updateText(float floatValue) {
	int newIntValue = (int)(floatValue+0.5f);
	int oldIntValue = (int)(displayValue+0.5f);
	
	if (newIntValue != oldIntValue) {
	    t.b(0);
	    t.a(prefix);
	    t.c(newIntValue);
	    t.a(suffix);
	    
	    p();
	}
	
	displayValue = floatValue;
    }
    
    @Override
    public final void a(float dt) {
	super.a(dt);
	// Going from 0 toward 100, the values run 10, 19, 27.1 and so on; the gap never closes
	// exactly, but rounding shows 100 once the value reaches 99.5.
	updateText(displayValue + (targetValue - displayValue)*0.1f);
    }
    
    public final void setTarget(int target) {
	this.targetValue = target;
	updateText(target);
    }
}
