/*
 * Lists catalog run modes. getValue returns each mode's label; Recalculate_Tags gives "Recalculate
 * Tags".
 */
package oracle.iam.catalog.vo;

public enum Mode{
	  Full("Full"),Incremental("Incremental"),Metadata("Metadata"),Recalculate_Tags("Recalculate Tags"),TechnicalGlossary("Technical Glossary");
	  String value;
	  Mode(String value){
		  this.value=value;
	  }
	 public String getValue(){
		 return value;
	 }
}
