/*
 * Holds one random number from 0 to 99999, drawn once when the class loads, so repeated shares in
 * one process reuse the same file name.
 */
package oblevio.photoeditor.boysphotoeditor.classes;

import java.util.Random;

public class Constant {
    // A random number for the name of the file that ShareImage writes.
    public static int RandomNo = new Random().nextInt(100000);
}
