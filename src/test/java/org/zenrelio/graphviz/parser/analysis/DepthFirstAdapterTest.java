/*
 * Checks the order in which DepthFirstAdapter walks a tree. Recorder logs an entry on entering and
 * on leaving each node, and logs the text of each token that reaches defaultCase. The tests
 * compare that log for a parsed graph and for a hand-built composite, and check that statements
 * removed during the walk are still visited.
 */
package org.zenrelio.graphviz.parser.analysis;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zenrelio.graphviz.parser.ParserTest;
import org.zenrelio.graphviz.parser.node.AAttribute;
import org.zenrelio.graphviz.parser.node.AComposite;
import org.zenrelio.graphviz.parser.node.ADataStatement;
import org.zenrelio.graphviz.parser.node.AGraph;
import org.zenrelio.graphviz.parser.node.ALiteralAtom;
import org.zenrelio.graphviz.parser.node.APortNode;
import org.zenrelio.graphviz.parser.node.ASimpleNode;
import org.zenrelio.graphviz.parser.node.ASubgraphNode;
import org.zenrelio.graphviz.parser.node.Node;
import org.zenrelio.graphviz.parser.node.PStatement;
import org.zenrelio.graphviz.parser.node.TLiteral;
import org.zenrelio.graphviz.parser.node.Token;

public class DepthFirstAdapterTest
{

  /** Records "in X", "out X" for nodes and the text of each token it meets. */
  private static class Recorder extends DepthFirstAdapter
  {
    final List<String> seen = new ArrayList<String>();

    @Override
    public void defaultIn(Node node)
    {
      seen.add("in " + node.getClass().getSimpleName());
    }

    @Override
    public void defaultOut(Node node)
    {
      seen.add("out " + node.getClass().getSimpleName());
    }

    /**
     * The cast relies on only tokens reaching this method, as happens in these walks.
     */
    @Override
    public void defaultCase(Node node)
    {
      seen.add(((Token) node).getText());
    }
  }

  private static ALiteralAtom atom(String text)
  {
    return new ALiteralAtom(new TLiteral(text));
  }

  @Test
  public void walksParsedGraphInDocumentedOrder() throws Exception
  {
    Recorder recorder = new Recorder();
    ParserTest.parse("digraph g { a -> b; k = v }").apply(recorder);
    // The braces, '->' and ';' leave no entries, and nothing is logged between entering and
    // leaving AGlobalDefaultsStatement for "k = v". The empty text before "out Start" is the
    // end-of-input token, which is visited after AGraph.
    assertEquals(List.of("in Start", "in AGraph", "in ADigraphGraphType", "digraph",
        "out ADigraphGraphType", "in ALiteralAtom", "g", "out ALiteralAtom", "in ADataStatement",
        "in AComposite", "in ASimpleNode", "in ALiteralAtom", "a", "out ALiteralAtom",
        "out ASimpleNode", "in ASimpleNode", "in ALiteralAtom", "b", "out ALiteralAtom",
        "out ASimpleNode", "out AComposite", "out ADataStatement", "in AGlobalDefaultsStatement",
        "out AGlobalDefaultsStatement",
        "out AGraph", "", "out Start"), recorder.seen);
  }

  @Test
  public void walksCompositeNodesBeforeAttributes()
  {
    List<PStatement> statements = List.of(new ADataStatement());
    AComposite composite = new AComposite(
        List.of(new APortNode(atom("n"), atom("p")), new ASubgraphNode(atom("s"), statements),
            new ASimpleNode(atom("m"))),
        List.of(new AAttribute(atom("k"), atom("v")), new AAttribute(atom("f"), null)));
    // This Recorder logs only a marker for statements and nothing on leaving, so the list holds
    // just the token texts and that marker.
    Recorder recorder = new Recorder()
    {
      @Override
      public void defaultIn(Node node)
      {
        if (node instanceof PStatement)
        {
          seen.add("statement");
        }
      }

      @Override
      public void defaultOut(Node node)
      {
      }
    };
    composite.apply(recorder);
    // The walk visits the port node's node before its port, then the subgraph name before its
    // statements, then the simple node, and only then each attribute key and value. The null value
    // of the attribute "f" adds nothing.
    assertEquals(List.of("n", "p", "s", "statement", "m", "k", "v", "f"), recorder.seen);
  }

  @Test
  public void visitsStatementsRemovedDuringWalk() throws Exception
  {
    // The three names separated by whitespace parse as three data statements.
    final AGraph graph = (AGraph) ParserTest.parse("graph { a  b  c }").getPGraph();
    final List<Node> visited = new ArrayList<Node>();
    graph.apply(new DepthFirstAdapter()
    {
      @Override
      public void inADataStatement(ADataStatement node)
      {
        visited.add(node);
        // This removes each statement from the graph's live statement list while the walk is still
        // running.
        graph.getStatement().remove(node);
      }
    });
    // All three statements are still visited, so removing them does not cut the walk short.
    assertEquals(3, visited.size());
    // The removals did take effect on the graph itself.
    assertEquals(0, graph.getStatement().size());
  }
}
