package Daldario.TLib;

/** stara sa o zaregistrovane oznamy z TServeru
 */
class reg_msg
{
	PackedMsg msg;
}
