/*
 * Package-private wrapper that hands an int directly to the val_int constructor.
 */
package Daldario.JTele;

import Daldario.ComLib.TKV.val_int;

class TeleValInt extends val_int
{
    TeleValInt(int intArg)
    {
        super(intArg);
    }
}
