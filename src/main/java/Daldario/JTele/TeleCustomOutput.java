package Daldario.JTele;

// This interface allows you to define how the implementor of this interface handles the given class.
//
// This is irrespective of whether the implementor extends a class
// that implements a similar method or not.
public interface TeleCustomOutput {
    // This method prints the data pertinent to the fields of this object.
    void print(String strField);

    void print(long nField);
    // This method prints the data pertinent to the fields of this object plus a newline.
    void println(String strField);

    void println(long nField);
    // This method prints just a newline.
    void println();
} // TeleCustomOutput
