/*
 * Stores a search expression tree in serializable form, as two untyped arguments and an operator
 * name. Each argument is either a leaf value or a nested CatalogSearchFilter. The criteria
 * constructor walks a CatalogSearchCriteria into this form, getCatalogSearchCriteria walks it
 * back, and convertSearchCriteria builds the platform SearchCriteria from it. @XmlSeeAlso
 * registers CatalogSearchCriteria.Argument with JAXB, so that enum can appear in the untyped
 * argument fields.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;

import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Serializable form of CatalogSearchCriteria, with helpers to convert it
 * to CatalogSearchCriteria and SearchCriteria
 *
 */

@XmlSeeAlso({CatalogSearchCriteria.Argument.class})
public class CatalogSearchFilter implements Serializable {

    // Holds a nested CatalogSearchFilter for a compound expression, or a leaf value such as an
    // Argument constant or a literal.
    private Object argument1;
    private Object argument2;
    // Name of an operator enum constant. The reverse conversions pass it to valueOf, so it must
    // name a constant of the target Operator type, or they throw.
    private String op;

    public CatalogSearchFilter() {
      }

    // Converts into a temporary filter and copies its three fields. A null criteria leaves all
    // three null.
    public CatalogSearchFilter(CatalogSearchCriteria criteria) {
        CatalogSearchFilter f = convertCatalogSearchCriteria(criteria);
        this.argument1 = f.argument1;
        this.argument2 = f.argument2;
        this.op = f.getOp();
      }

    // Recurses into each argument that is itself a CatalogSearchCriteria, producing nested filters
    // with the operator stored by name.
    private CatalogSearchFilter convertCatalogSearchCriteria(CatalogSearchCriteria criteria) {
        CatalogSearchFilter filter = new CatalogSearchFilter();

        if (criteria != null) {
            filter.setOp(criteria.getOperator().name());
            if (criteria.getFirstArgument() instanceof CatalogSearchCriteria) {
                filter.setArgument1(convertCatalogSearchCriteria((CatalogSearchCriteria) criteria.getFirstArgument()));
            }

            if (criteria.getSecondArgument() instanceof CatalogSearchCriteria) {
                filter.setArgument2(convertCatalogSearchCriteria((CatalogSearchCriteria) criteria.getSecondArgument()));
            }

            // Leaf case: both arguments are copied as they are, and the operator is set to the
            // same name again.
            if ((!(criteria.getFirstArgument() instanceof CatalogSearchCriteria)) &&
                (!(criteria.getSecondArgument() instanceof CatalogSearchCriteria))) {
                filter.setArgument1(criteria.getFirstArgument());
                filter.setArgument2(criteria.getSecondArgument());
                filter.setOp(criteria.getOperator().name());
            }
        }
        return filter;
    }

    // Mirror of convertCatalogSearchCriteria. Nested filters become nested criteria, and a side
    // that is not a filter contributes null to a compound node.
    private CatalogSearchCriteria convertBasicCriteria(CatalogSearchFilter f) {
        CatalogSearchCriteria s = null;
        if (f != null) {

            CatalogSearchCriteria left = null;
            if (f.getArgument1() instanceof CatalogSearchFilter) {
                left = convertBasicCriteria((CatalogSearchFilter)f.getArgument1());
              }

            CatalogSearchCriteria right = null;
            if (f.getArgument2() instanceof CatalogSearchFilter) {
                right = convertBasicCriteria((CatalogSearchFilter)f.getArgument2());
            }

            if ((!(f.getArgument1() instanceof CatalogSearchFilter)) && (!(f.getArgument2() instanceof CatalogSearchFilter))) {
                // Operator.valueOf(null) throws NullPointerException, so getCatalogSearchCriteria
                // needs op to be set.
                s = new CatalogSearchCriteria(f.getArgument1(), f.getArgument2(), CatalogSearchCriteria.Operator.valueOf(f.getOp()));
            } else {
                s = new CatalogSearchCriteria(left, right, CatalogSearchCriteria.Operator.valueOf(f.getOp()));
            }
        }
        return s;
      }
      
      /**
       * Converts the given filter to a SearchCriteria
       * @param f
       * @return SearchCriteria
       */
      public SearchCriteria convertSearchCriteria(CatalogSearchFilter f) {
        SearchCriteria s = null;
        if (f != null) {

          SearchCriteria left = null;
          // Also accepts a raw CatalogSearchCriteria set directly through setArgument1. It is
          // first turned into a filter and then converted like a nested one.
          if (f.getArgument1() instanceof CatalogSearchCriteria) {
            left = convertSearchCriteria(convertCatalogSearchCriteria((CatalogSearchCriteria)f.getArgument1()));  
            }
          if (f.getArgument1() instanceof CatalogSearchFilter) {
                left = convertSearchCriteria((CatalogSearchFilter)f.getArgument1());
            }

            SearchCriteria right = null;
          if (f.getArgument2() instanceof CatalogSearchCriteria) {
            right = convertSearchCriteria(convertCatalogSearchCriteria((CatalogSearchCriteria)f.getArgument2()));
          }
            if (f.getArgument2() instanceof CatalogSearchFilter) {
                right = convertSearchCriteria((CatalogSearchFilter)f.getArgument2());
            }

            // The leaf branch is taken only when neither argument is a CatalogSearchFilter or a
            // raw CatalogSearchCriteria; otherwise the left and right values computed above are used.
            if ((!(f.getArgument1() instanceof CatalogSearchFilter)) && (!(f.getArgument2() instanceof CatalogSearchFilter))
                && (!(f.getArgument1() instanceof CatalogSearchCriteria)) && (!(f.getArgument2() instanceof CatalogSearchCriteria))) {
              Object arg1 = f.getArgument1();
              Object arg2 = f.getArgument2();

              // Leaf Argument constants become strings for the platform criteria: TAG becomes
              // "TAGS", and any other constant becomes its own name(), e.g. a constant X becomes
              // "X".
              if (arg1 instanceof CatalogSearchCriteria.Argument) {
                if (arg1 == CatalogSearchCriteria.Argument.TAG) {
                  arg1 = "TAGS";
                } else {
                  arg1 = ((CatalogSearchCriteria.Argument) arg1).name();
                  }
              }
              if (arg2 instanceof CatalogSearchCriteria.Argument) {
                if (arg2 == CatalogSearchCriteria.Argument.TAG) {
                  arg2 = "TAGS";
                } else {
                  arg2 = ((CatalogSearchCriteria.Argument) arg2).name();
                }
            }
                s = new SearchCriteria(arg1,
                                       arg2,
                                       SearchCriteria.Operator.valueOf(f.getOp()));
            } else {
                // Compound case: a side that is neither kind of nested value is passed as null.
                s = new SearchCriteria(left, right, SearchCriteria.Operator.valueOf(f.getOp()));
            }
        }
        return s;
      }
      
      // Converts this filter itself, so a filter built by the no-argument constructor with op
      // still null throws here.
      public CatalogSearchCriteria getCatalogSearchCriteria() {
        CatalogSearchCriteria criteria = convertBasicCriteria(this);
        return criteria;
      }

    // Accepts any object. Only CatalogSearchFilter, and in convertSearchCriteria also
    // CatalogSearchCriteria, are treated as nested; any other value is a leaf.
    public void setArgument1(Object argument1) {
        this.argument1 = argument1;
    }

    public Object getArgument1() {
        return argument1;
    }

    public void setArgument2(Object argument2) {
        this.argument2 = argument2;
    }

    public Object getArgument2() {
        return argument2;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }
}
