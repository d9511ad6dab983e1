package com.galtara.bubbles.events;

import com.galtara.events.StartGameEvent;

/**
 * A bubble game starts; value is its level.
 */
public class NewGameEvent extends StartGameEvent {
}
