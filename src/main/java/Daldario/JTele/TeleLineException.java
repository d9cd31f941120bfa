/*
 * Exception tied to a TeleLine: the package-private constructors store the line in the inherited
 * m_TeleObj field, and the two getters read the line's server host and port back through it.
 */
package Daldario.JTele;

public class TeleLineException extends TeleException
{
        /**
         * This public constructor sets no line, so the getters rely on whatever m_TeleObj holds
         * after the superclass constructor.
         */
        public TeleLineException(String message)
        {
                super(message);
        }

        TeleLineException(String message, TeleLine teleObj)
        {
                super(message);
                m_TeleObj = teleObj;
        }

        TeleLineException(TeleExceptionType exceptionType, TeleLine teleObj)
        {
                super(exceptionType);
                m_TeleObj = teleObj;
        }

        TeleLineException(TeleExceptionType exceptionType,
                          String message,
                          TeleLine teleObj)
        {
                super(exceptionType, message);
                m_TeleObj = teleObj;
        }

        public String getServerHostName()
        {
                // Casts m_TeleObj to TeleLine, so it needs a line stored by one of the
                // constructors that take one.
                return ((TeleLine) m_TeleObj).getServerHostName();
        }

        public int getServerPort()
        {
                return ((TeleLine) m_TeleObj).getServerPort();
        }
}
