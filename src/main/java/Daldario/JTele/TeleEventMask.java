/*
 * Extends TEventMask without adding behaviour; the copy constructor builds a new mask from another
 * mask's raw value at offset zero.
 */
package Daldario.JTele;

import Daldario.TLib.TEventMask;

public class
TeleEventMask
extends TEventMask
{
public
TeleEventMask() {
    super();
}
public
TeleEventMask(byte[] arg_bytes, int arg_offset) {
    super(arg_bytes, arg_offset);
}
public
TeleEventMask(TeleEventMask arg_TeleEventMask) {
    super(arg_TeleEventMask.getValue(), 0);
}
};
