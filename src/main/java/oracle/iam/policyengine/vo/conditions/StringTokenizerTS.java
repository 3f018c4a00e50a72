package oracle.iam.policyengine.vo.conditions;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Thread Safe version of StringTokenizer
 * All tokens are collected at construction; callers keep their own position
 * and use hasMoreTokens(int) and nextToken(int) respectively
 */
public final class StringTokenizerTS
{

  /**
   * Tokens are fixed at construction, so instances can be shared while each caller keeps its own
   * index.
   */
  private final List<String> tokens;

  /**
   * 
   * @param pathStr the string to be parse
   * @param delims delimiter
   * @param returnDelims whether the delims should be included in parsing
   */
  public StringTokenizerTS(String pathStr, String delims, boolean returnDelims)
  {
    StringTokenizer toks = new StringTokenizer(pathStr, delims, returnDelims);
    tokens = new ArrayList<String>();
    while (toks.hasMoreTokens())
      {
        tokens.add(toks.nextToken());
      }
  }

  /**
   * Valid indexes run from 0 to size minus 1; size itself means no tokens remain.
   */
  public final boolean hasMoreTokens(int currentNum)
  {
    // current works for going from 0 to length to indicate that there is no more
    // token
    return currentNum < this.tokens.size();
  }

  public final String nextToken(int currentNum)
  {
    // An index at or past size throws IndexOutOfBoundsException, so check hasMoreTokens first.
    return this.tokens.get(currentNum);
  }
}
