package com.quavafen.wallpaper.module.main.bean;

/**
 * EventBus event: the local wallpaper lists were scanned again, so lists showing them reload.
 */
public class ListEvent {
}
