package Daldario.JTele;

/**
	Represents identification of the Java Interface.
	To view version, use "java Daldario.JTele.JTele -version" runtime option.
*/
public final class JTele {
	private boolean invokedStandalone = false;

    /**
     * Provides version at the command line.
     */
	public static void main(String[] args) {
		JTele dummy = new JTele();
		dummy.invokedStandalone = true;

		if (1 == args.length) {
			if (args[0].equalsIgnoreCase("-version"))
				printVersion();
		}
	}

	private static void printVersion() {
		System.out.println();
		System.out.println( "Sample Vendor Corp." );
		System.out.println( "Java Interface: package Daldario.JTele, Version 6.5.x" );
	}
}
