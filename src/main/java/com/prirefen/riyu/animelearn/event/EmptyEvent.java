package com.prirefen.riyu.animelearn.event;

/**
 * An event that carries nothing; BaseActivity subscribes to it on the EventBus.
 */
public class EmptyEvent {
}
