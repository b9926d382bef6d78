/*
 * Carries no fields; receivers react to the event's type alone.
 */
package com.evritro.yjz.entity.event;

public class ChangeLocalEvent {

}
