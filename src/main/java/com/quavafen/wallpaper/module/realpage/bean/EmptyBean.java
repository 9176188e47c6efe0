/*
 * Declares an empty class with no fields or methods.
 */
package com.quavafen.wallpaper.module.realpage.bean;

public class EmptyBean {
}
