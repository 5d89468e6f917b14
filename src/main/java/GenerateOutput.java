import java.io.BufferedReader;
import java.io.FileReader;

public class GenerateOutput
{



	public static void main(String[] args)
	{
		try
		{

			BufferedReader br = new BufferedReader(new FileReader(args[0]));

			// Starting at -1 makes the first file line count 0, as a marker would, so the 2nd and
			// 6th lines print even without a marker.
			int count=-1;

			// a line starting with "**" opens a block; the 1st and 5th lines after it are printed
			while(br.ready())
			{
				String line = br.readLine();

				count++;

				if(line.startsWith("**"))
				{
					count=0;
					System.out.println("");
				}
				else
					if(count==1)
					{
						System.out.println(line);
					}
					else
						if(count==5)
						{
							System.out.println(line);
						}


			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}




	}



}
