/*
 * Stand-in for the obfuscated library type com.a.a.a.c (name kept as the code imports it; nothing
 * decoded): an empty subtype of com.a.a.a.a; the code only reads its simple name.
 */
package com.a.a.a;

public abstract class c extends a {
}
