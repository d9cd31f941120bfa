/*
 * Package-private wrapper that hands a String directly to the val_string constructor.
 */
package Daldario.JTele;

import Daldario.ComLib.TKV.val_string;

class TeleValString extends val_string
{
    TeleValString(String strArg)
    {
        super(strArg);
    }
}
