/*
 * Package-private wrapper that builds a val_list from a TeleTKVList passed directly to its
 * superclass constructor.
 */
package Daldario.JTele;

import Daldario.ComLib.TKV.val_list;

class TeleValList extends val_list
{
    TeleValList(TeleTKVList listArg)
    {
        super(listArg);
    }
}
