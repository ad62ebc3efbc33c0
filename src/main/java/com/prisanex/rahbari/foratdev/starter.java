package com.prisanex.rahbari.foratdev;

// The starter service module. Nothing in this app starts it or reads its state.
public class starter {
}
