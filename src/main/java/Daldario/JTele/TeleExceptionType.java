/*
 * Defines integer codes for exception categories, a constructor that accepts only codes inside the
 * MIN_VALUE to MAX_VALUE range, and a mapping from a code to a short message.
 */
package Daldario.JTele;

public class TeleExceptionType extends TeleEnum {
	/**
	 * Error while constructing TeleObj
	 */
       public static final int TeleObjContructError = 0;

	/**
	 * Error while accessing TeleObj
	 */
	   public static final int TeleObjAccessError = 1;

       public static final int WrongTeleObjectType = 2;

       public static final int TeleObjectNotValid = 3;

       public static final int MIN_VALUE = TeleObjContructError;

       public static final int MAX_VALUE = TeleObjectNotValid;

       public TeleExceptionType(int nEnumValue) throws IndexOutOfBoundsException
       {
           // MIN_VALUE and MAX_VALUE alias the first and last codes, so the accepted range is 0 to
           // 3; for example 4 or -1 throws before any value is stored.
           if ((nEnumValue < TeleExceptionType.MIN_VALUE) ||
               (nEnumValue > TeleExceptionType.MAX_VALUE))
           {
              throw new IndexOutOfBoundsException();
           }
           m_nEnumValue = nEnumValue;
       }

	/**
	 * Returns String description, corresponding to this TeleExceptionType
	 */
       public String toString(int nValue)
	{
		String strRetVal;

		// Switches on the argument rather than the stored value; TeleObjectNotValid has no case of
		// its own and takes the default branch.
		switch(nValue)
		{
		case TeleObjContructError:
		   strRetVal = "Construction error...";
		   break;

		case TeleObjAccessError:
		   strRetVal = "Object access error...";
		   break;

                case WrongTeleObjectType:
                   strRetVal = "Wrong TeleObject type...";
                   break;

		default:
		   strRetVal = "";
		   break;
		}

		return strRetVal;
	}

}
