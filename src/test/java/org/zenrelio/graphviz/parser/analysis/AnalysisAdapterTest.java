/*
 * Checks the two parts of AnalysisAdapter: how apply dispatches, and its per-node in and out value
 * stores.
 */
package org.zenrelio.graphviz.parser.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zenrelio.graphviz.parser.node.AGraph;
import org.zenrelio.graphviz.parser.node.ALiteralAtom;
import org.zenrelio.graphviz.parser.node.Node;
import org.zenrelio.graphviz.parser.node.TLiteral;

public class AnalysisAdapterTest
{

  @Test
  public void applyReachesOwnCaseOrDefaultCase()
  {
    final List<String> seen = new ArrayList<String>();
    AnalysisAdapter adapter = new AnalysisAdapter()
    {
      @Override
      public void caseTLiteral(TLiteral node)
      {
        seen.add("literal " + node.getText());
      }

      @Override
      public void defaultCase(Node node)
      {
        seen.add("default " + node.getClass().getSimpleName());
      }
    };

    // The token reaches its own overridden case, while the atom falls to defaultCase without its
    // inner token "y" being visited.
    new TLiteral("x").apply(adapter);
    new ALiteralAtom(new TLiteral("y")).apply(adapter);
    new AGraph().apply(adapter);
    assertEquals(List.of("literal x", "default ALiteralAtom", "default AGraph"), seen);
  }

  @Test
  public void keepsInAndOutValuesApart()
  {
    AnalysisAdapter adapter = new AnalysisAdapter();
    Node node = new TLiteral("x");
    assertNull(adapter.getIn(node));
    assertNull(adapter.getOut(node));

    adapter.setIn(node, "in");
    adapter.setOut(node, "out");
    assertEquals("in", adapter.getIn(node));
    assertEquals("out", adapter.getOut(node));
    // A second node with the same text does not share the stored value.
    assertNull(adapter.getIn(new TLiteral("x")));

    // Setting null clears only the in value; the out value stays until it is set to null too.
    adapter.setIn(node, null);
    assertNull(adapter.getIn(node));
    assertEquals("out", adapter.getOut(node));
    adapter.setOut(node, null);
    assertNull(adapter.getOut(node));
  }
}
