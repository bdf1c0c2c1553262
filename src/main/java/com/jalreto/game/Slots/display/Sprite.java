/*
 * Holds a bitmap, a position and a drawn size, and keeps size and scale in step. Setting a scale
 * derives the size from the bitmap's own pixels, while setting a width or height derives the scale
 * from it. The _resized flag is true whenever either scale differs from 1, and it makes draw use
 * the sized draw call with the anti-aliased paint instead of the plain one. Constructors given a
 * bitmap read its size, so that bitmap must not be null, and the sprite starts at scale 1.
 */
package com.jalreto.game.Slots.display;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

public class Sprite {
	
    protected Bitmap _bitmap;
    protected int _x;
    protected int _y;
    protected int _width;
    protected int _height;
    protected float _scaleX;
    protected float _scaleY;
    protected boolean _resized;
    protected Paint _paint;

    
    public Sprite() {
    	this(null, 0, 0, 0, 0);
    }
    
    public Sprite(int x, int y) {
    	this(null, x, y, 0, 0);
    }

    public Sprite(int x, int y, int width, int height) {
    	this(null, x, y, width, height);
    }
    
    public Sprite(Bitmap bitmap) {
    	this(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
    
    public Sprite(Bitmap bitmap, int x, int y) {
    	this(bitmap, x, y, bitmap.getWidth(), bitmap.getHeight());
    }

    public Sprite(Bitmap bitmap, int x, int y, int width, int height) {
    	_bitmap = bitmap;
        _x = x;
        _y = y;
        _width = width;
        _height = height;
        computeScale();
        
    	_paint = new Paint();
    	_paint.setAntiAlias(true);
    }
    
    /**
     * Keeps the current scales, so a 100-pixel bitmap at scale 0.85 becomes 85 pixels wide.
     */
    public void setBitmap(Bitmap bmp) {
    	_bitmap = bmp;
    	computeSize();
    }
    
    public void setBitmap(Bitmap bmp, float scale) {
    	_bitmap = bmp;
    	setScale(scale);
    }
    
    public void offset(int x, int y) {
    	_x = x;
    	_y = y;
    }
    
    public void setX(int x) {
    	_x = x;
    }
    
    public int getX() {
    	return _x;
    }
    
    public void setY(int y) {
    	_y = y;
    }
    
    /**
     * The argument is ignored; it returns the stored y.
     */
    public int getY(int height) {
    	return _y;
    }
    
    /**
     * Without a bitmap the call does nothing; with a 100-pixel-wide bitmap, a width of 50 sets the
     * x scale to 0.5.
     */
    public void setWidth(int width) {
    	if (_bitmap != null) {
	    	_width = width;
	    	computeScale();
    	}
    }
    
    public int getWidth() {
    	return _width;
    }
    
    public void setHeight(int height) {
    	if (_bitmap != null) {
	    	_height = height;
	    	computeScale();
    	}
    }
    
    public int getHeight() {
    	return _height;
    }
    
    public void setScaleX(float scaleX) {
    	_scaleX = scaleX;
    	computeSize();
    }
    
    public void setScaleY(float scaleY) {
    	_scaleY = scaleY;
    	computeSize();
    }
    
    public void setScale(float scale) {
    	_scaleX = scale;
    	_scaleY = scale;
    	computeSize();
    }
    
    public void setSmoothing(boolean aa) {
    	_paint.setAntiAlias(aa);
    }
    
    public void draw() 
    {
    	if (_bitmap != null) {
	        if (!_resized) {
	        	Game.drawBitmap(_bitmap, _x, _y);
	        } else {
	        	Game.drawBitmap(_bitmap, _x, _y, _width, _height, _paint);
	        }
    	}
    }
    
    private void computeSize() {
    	if (_bitmap != null) {
	    	_width = (int) (_bitmap.getWidth() * _scaleX);
	        _height = (int) (_bitmap.getHeight() * _scaleY);
    	}
        // With no bitmap the size stays as it was and only the flag follows the scales.
        _resized = (_scaleX != 1f || _scaleY != 1f);
    }
    
    private void computeScale() {
    	if (_bitmap != null) {
    		_scaleX = (float) _width / _bitmap.getWidth();
    		_scaleY = (float) _height / _bitmap.getHeight();
    	} else {
    		_scaleX = 1f;
    		_scaleY = 1f;
    	}
        _resized = (_scaleX != 1f || _scaleY != 1f);
    }
}
