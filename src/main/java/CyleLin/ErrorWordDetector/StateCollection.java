/*
 * A Vector of State objects with capitalised wrappers over inherited methods. getItem casts every
 * element to State, so anything added through inherited methods must also be a State.
 */
package CyleLin.ErrorWordDetector;

import java.util.Vector;

public class StateCollection extends Vector //Vector is a class (from java.util.*) that can resize automatically when items get added into it.
{
    /**
     * Vector.add always returns true, so this returns 1.
     */
    public int Add(State value) throws Exception
    {
        try
        {
            boolean flag;
            flag = this.add(value);
            if(flag==false)
            {
                return 0;
            }
            else
            {
                return 1;
            }
            
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * State does not override equals, so this finds the identical object only, and gives -1 if it
     * is absent.
     */
    public int IndexOf(State value) throws Exception
    {
        try
        {
            return indexOf(value);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * index may run from 0 to size; outside that range the bounds exception is rethrown as a plain
     * Exception.
     */
    public void Insert(int index, State value) throws Exception
    {
    	try
        {
            add(index,value);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }
  
    /**
     * Removes only the first occurrence of that same object; an absent value leaves the collection
     * unchanged.
     */
    public void Remove(State value) throws Exception
    {
    	try
        {
            remove(value);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

   public boolean Contains(State value) throws Exception
    {
    	try
        {
            return contains(value);
        }
        catch(Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
    }

    public State getItem(int index)
    {
        return (State)this.get(index);
    }

    public void setItem(int index,State Value)
    {
        this.set(index, Value);
    }

    
}
