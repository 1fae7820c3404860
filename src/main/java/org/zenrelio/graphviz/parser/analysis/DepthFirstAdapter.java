/*
 * Walks a parse tree depth-first from the Start root. For each interior node it calls an in hook,
 * visits the node's children in a fixed left-to-right order, and then calls an out hook. Every in
 * and out hook defaults to the empty defaultIn or defaultOut, so a subclass can override one
 * type-specific hook, or override the two defaults to see every interior node. Optional children
 * that are null are skipped, and child lists are copied before iterating. Token leaves have no
 * override here, so their handling stays with the inherited token case methods, which call
 * defaultCase rather than the in/out hooks.
 */
package org.zenrelio.graphviz.parser.analysis;

import java.util.ArrayList;
import java.util.List;

import org.zenrelio.graphviz.parser.node.AArrowEdge;
import org.zenrelio.graphviz.parser.node.AAttribute;
import org.zenrelio.graphviz.parser.node.AComposite;
import org.zenrelio.graphviz.parser.node.ADataStatement;
import org.zenrelio.graphviz.parser.node.ADigraphGraphType;
import org.zenrelio.graphviz.parser.node.AEdgeDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGlobalDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGraph;
import org.zenrelio.graphviz.parser.node.AGraphDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGraphGraphType;
import org.zenrelio.graphviz.parser.node.ALinkEdge;
import org.zenrelio.graphviz.parser.node.ALiteralAtom;
import org.zenrelio.graphviz.parser.node.ANodeDefaultsStatement;
import org.zenrelio.graphviz.parser.node.APortNode;
import org.zenrelio.graphviz.parser.node.AQuotedAtom;
import org.zenrelio.graphviz.parser.node.ASimpleNode;
import org.zenrelio.graphviz.parser.node.ASubgraphNode;
import org.zenrelio.graphviz.parser.node.Node;
import org.zenrelio.graphviz.parser.node.PAttribute;
import org.zenrelio.graphviz.parser.node.PNode;
import org.zenrelio.graphviz.parser.node.PStatement;
import org.zenrelio.graphviz.parser.node.Start;

public class DepthFirstAdapter extends AnalysisAdapter
{

  public void inStart(Start node)
  {
    defaultIn(node);
  }

  public void outStart(Start node)
  {
    defaultOut(node);
  }

  /**
   * Shared fallback for every in hook: overriding it runs code on entry to each interior node type
   * whose own in hook is left alone.
   */
  public void defaultIn(@SuppressWarnings("unused") Node node)
  {
  }

  /**
   * Counterpart of defaultIn, called after all of a node's children have been visited, so results
   * from the children are already available here, for example through getOut.
   */
  public void defaultOut(@SuppressWarnings("unused") Node node)
  {
  }

  @Override
  public void caseStart(Start node)
  {
    // The in hook runs before any child and the out hook runs after EOF, so outStart sees a tree
    // that has already been fully visited.
    inStart(node);
    node.getPGraph().apply(this);
    node.getEOF().apply(this);
    outStart(node);
  }

  public void inAGraph(AGraph node)
  {
    defaultIn(node);
  }

  public void outAGraph(AGraph node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAGraph(AGraph node)
  {
    // The order is graph type, then name, then statements; either of the first two may be null and
    // is then skipped.
    inAGraph(node);
    if (node.getGraphType() != null)
    {
      node.getGraphType().apply(this);
    }
    if (node.getName() != null)
    {
      node.getName().apply(this);
    }
    {
      // Iterating over a copy means that statements a hook inserts into or removes from the node's
      // list during this loop do not disturb it; only the statements present when the loop began
      // are visited.
      List<PStatement> copy = new ArrayList<PStatement>(node.getStatement());
      for (PStatement e : copy)
      {
        e.apply(this);
      }
    }
    outAGraph(node);
  }

  public void inAGraphGraphType(AGraphGraphType node)
  {
    defaultIn(node);
  }

  public void outAGraphGraphType(AGraphGraphType node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAGraphGraphType(AGraphGraphType node)
  {
    inAGraphGraphType(node);
    if (node.getKwGraph() != null)
    {
      node.getKwGraph().apply(this);
    }
    outAGraphGraphType(node);
  }

  public void inADigraphGraphType(ADigraphGraphType node)
  {
    defaultIn(node);
  }

  public void outADigraphGraphType(ADigraphGraphType node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADigraphGraphType(ADigraphGraphType node)
  {
    inADigraphGraphType(node);
    if (node.getKwDigraph() != null)
    {
      node.getKwDigraph().apply(this);
    }
    outADigraphGraphType(node);
  }

  public void inAGlobalDefaultsStatement(AGlobalDefaultsStatement node)
  {
    defaultIn(node);
  }

  public void outAGlobalDefaultsStatement(AGlobalDefaultsStatement node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAGlobalDefaultsStatement(AGlobalDefaultsStatement node)
  {
    // Only the in and out hooks run here; no children of this statement are visited. The same
    // holds for the other defaults statements.
    inAGlobalDefaultsStatement(node);
    outAGlobalDefaultsStatement(node);
  }

  public void inAGraphDefaultsStatement(AGraphDefaultsStatement node)
  {
    defaultIn(node);
  }

  public void outAGraphDefaultsStatement(AGraphDefaultsStatement node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAGraphDefaultsStatement(AGraphDefaultsStatement node)
  {
    inAGraphDefaultsStatement(node);
    outAGraphDefaultsStatement(node);
  }

  public void inANodeDefaultsStatement(ANodeDefaultsStatement node)
  {
    defaultIn(node);
  }

  public void outANodeDefaultsStatement(ANodeDefaultsStatement node)
  {
    defaultOut(node);
  }

  @Override
  public void caseANodeDefaultsStatement(ANodeDefaultsStatement node)
  {
    inANodeDefaultsStatement(node);
    outANodeDefaultsStatement(node);
  }

  public void inAEdgeDefaultsStatement(AEdgeDefaultsStatement node)
  {
    defaultIn(node);
  }

  public void outAEdgeDefaultsStatement(AEdgeDefaultsStatement node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAEdgeDefaultsStatement(AEdgeDefaultsStatement node)
  {
    inAEdgeDefaultsStatement(node);
    outAEdgeDefaultsStatement(node);
  }

  public void inADataStatement(ADataStatement node)
  {
    defaultIn(node);
  }

  public void outADataStatement(ADataStatement node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADataStatement(ADataStatement node)
  {
    inADataStatement(node);
    // The composite is visited only if it is present; either way, the statement's in and out hooks
    // each still run once.
    if (node.getComposite() != null)
    {
      node.getComposite().apply(this);
    }
    outADataStatement(node);
  }

  public void inAComposite(AComposite node)
  {
    defaultIn(node);
  }

  public void outAComposite(AComposite node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAComposite(AComposite node)
  {
    // Worked order for a composite with two nodes and one attribute: inAComposite, the first node,
    // the second node, the attribute, then outAComposite. All nodes are visited before any
    // attribute.
    inAComposite(node);
    {
      // Both loops copy their list first, for the same reason as in caseAGraph.
      List<PNode> copy = new ArrayList<PNode>(node.getNode());
      for (PNode e : copy)
      {
        e.apply(this);
      }
    }
    {
      List<PAttribute> copy = new ArrayList<PAttribute>(node.getAttribute());
      for (PAttribute e : copy)
      {
        e.apply(this);
      }
    }
    outAComposite(node);
  }

  public void inASimpleNode(ASimpleNode node)
  {
    defaultIn(node);
  }

  public void outASimpleNode(ASimpleNode node)
  {
    defaultOut(node);
  }

  @Override
  public void caseASimpleNode(ASimpleNode node)
  {
    inASimpleNode(node);
    if (node.getName() != null)
    {
      node.getName().apply(this);
    }
    outASimpleNode(node);
  }

  public void inAPortNode(APortNode node)
  {
    defaultIn(node);
  }

  public void outAPortNode(APortNode node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAPortNode(APortNode node)
  {
    inAPortNode(node);
    // The name is visited before the port, so an out hook on APortNode sees both already
    // processed.
    if (node.getName() != null)
    {
      node.getName().apply(this);
    }
    if (node.getPort() != null)
    {
      node.getPort().apply(this);
    }
    outAPortNode(node);
  }

  public void inASubgraphNode(ASubgraphNode node)
  {
    defaultIn(node);
  }

  public void outASubgraphNode(ASubgraphNode node)
  {
    defaultOut(node);
  }

  @Override
  public void caseASubgraphNode(ASubgraphNode node)
  {
    inASubgraphNode(node);
    // A subgraph has the graph's shape without a type: the name comes first, then each statement
    // from its own copied list, so statements inside it are walked the same way as top-level ones.
    if (node.getName() != null)
    {
      node.getName().apply(this);
    }
    {
      List<PStatement> copy = new ArrayList<PStatement>(node.getStatement());
      for (PStatement e : copy)
      {
        e.apply(this);
      }
    }
    outASubgraphNode(node);
  }

  public void inAArrowEdge(AArrowEdge node)
  {
    defaultIn(node);
  }

  public void outAArrowEdge(AArrowEdge node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAArrowEdge(AArrowEdge node)
  {
    inAArrowEdge(node);
    // The two edge alternatives differ only in their token. Each one visits that single token,
    // whose handling is left to the inherited token case methods.
    if (node.getTokArrow() != null)
    {
      node.getTokArrow().apply(this);
    }
    outAArrowEdge(node);
  }

  public void inALinkEdge(ALinkEdge node)
  {
    defaultIn(node);
  }

  public void outALinkEdge(ALinkEdge node)
  {
    defaultOut(node);
  }

  @Override
  public void caseALinkEdge(ALinkEdge node)
  {
    inALinkEdge(node);
    if (node.getTokLink() != null)
    {
      node.getTokLink().apply(this);
    }
    outALinkEdge(node);
  }

  public void inAAttribute(AAttribute node)
  {
    defaultIn(node);
  }

  public void outAAttribute(AAttribute node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAAttribute(AAttribute node)
  {
    inAAttribute(node);
    // Key comes before value, and each is skipped when null; an attribute missing both still
    // triggers both of its hooks.
    if (node.getKey() != null)
    {
      node.getKey().apply(this);
    }
    if (node.getValue() != null)
    {
      node.getValue().apply(this);
    }
    outAAttribute(node);
  }

  public void inALiteralAtom(ALiteralAtom node)
  {
    defaultIn(node);
  }

  public void outALiteralAtom(ALiteralAtom node)
  {
    defaultOut(node);
  }

  @Override
  public void caseALiteralAtom(ALiteralAtom node)
  {
    inALiteralAtom(node);
    // Each atom wraps one token, the bare literal here and the quoted string literal below, and
    // that token is visited between the atom's own hooks.
    if (node.getLiteral() != null)
    {
      node.getLiteral().apply(this);
    }
    outALiteralAtom(node);
  }

  public void inAQuotedAtom(AQuotedAtom node)
  {
    defaultIn(node);
  }

  public void outAQuotedAtom(AQuotedAtom node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAQuotedAtom(AQuotedAtom node)
  {
    inAQuotedAtom(node);
    if (node.getStringLiteral() != null)
    {
      node.getStringLiteral().apply(this);
    }
    outAQuotedAtom(node);
  }
}
