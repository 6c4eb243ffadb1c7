package org.bukkit;

/** Stand-in for the server API's location; the host has no world, so it holds nothing. */
public class Location {
}
