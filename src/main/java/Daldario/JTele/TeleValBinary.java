/*
 * Package-private wrapper that hands a byte array directly to the val_binary constructor.
 */
package Daldario.JTele;

import Daldario.ComLib.TKV.val_binary;

class TeleValBinary extends val_binary
{
    TeleValBinary(byte[] binArg)
    {
        super(binArg);
    }
}
