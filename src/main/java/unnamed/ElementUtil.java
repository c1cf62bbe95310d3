/*
 * Static helpers for scene-graph elements and strings: one registers an element class with a fixed
 * set of action types, one reverses an alternating two-key character XOR, and one returns its text
 * unchanged.
 */
package unnamed;

import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.elements.SoElement;

public class ElementUtil {
  
  /**
   * The element's class stack index is looked up again for each call. The nine action classes
   * listed are the only ones this helper covers.
   */
  public static <E extends SoElement> void enableElement(Class<E> elementClass) {
    // Enables the element class in each of the actions below
    SoCallbackAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
    SoGLRenderAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
    SoGetMatrixAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
    SoSearchAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
    SoGetBoundingBoxAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
    SoWriteAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
    SoHandleEventAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
    SoPickAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
    SoGetPrimitiveCountAction.enableElement(elementClass, SoElement.getClassStackIndex(elementClass));
  }
  
  /**
   * The argument must be a String, or the cast throws ClassCastException. The result has the same
   * length as the input, and an empty input gives an empty result.
   */
  public static String unscrambleString(Object scrambledString) {
    // characters are XOR-scrambled with two keys alternating from the last character on
    int spareKey = 4 << 4 ^ 3;
    
    String s = (String) scrambledString;
    char[] a = new char[s.length()];
    
    char xorPart1 = (char) ((3 ^ 5) << 4 ^ 1 << 1);
    char xorPart2 = (char) (2 << 3 ^ (2 ^ 5));
    
    // XOR undoes itself, so passing a result through this method again gives back the string that
    // went in.
    char xor = xorPart1;
    for (int i = a.length - 1; i >= 0; i--) {
      a[i] = (char) (s.charAt(i) ^ xor);
      
      // Keys alternate by position counted from the end. For a five-character input, indices 4, 2
      // and 0 use xorPart1, and indices 3 and 1 use xorPart2.
      xor = (xor == xorPart1) ? xorPart2 : xorPart1;
    }
    
    return new String(a);
  }
  

    /** A decode helper: hands its argument back unchanged. */
    public static String decode(String text) {
        return text;
    }
}
