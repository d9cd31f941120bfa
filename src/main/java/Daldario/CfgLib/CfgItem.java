/*
 * Contract for items matched by delete criteria and update criteria.
 */
package Daldario.CfgLib;

public interface CfgItem
{

  public Object deleteCriteria();

  public boolean deleteCriteriaEquals(Object obj);

  public boolean updateCriteriaEquals(Object obj);
}
