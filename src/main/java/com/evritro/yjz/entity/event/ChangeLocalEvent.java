package com.evritro.yjz.entity.event;

/**
 * Posted after the user's region was changed.
 */
public class ChangeLocalEvent {

}
