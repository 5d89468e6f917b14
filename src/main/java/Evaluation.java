/*
 * Scores a system's per-token spelling suggestions against a gold annotation and prints, in
 * percent, precision, recall and F1 for two tasks: flagging the right positions (ErrorDetection)
 * and offering the right word there (Suggestion). Input files are blocks ended by an empty line,
 * each with a text line and an annotation line of index-to-word entries. The loaders turn each
 * block into a map and keep the text lines in the shared static lists. main and mainStrict load
 * the system file and then the gold file. They walk each gold sentence's token positions and sort
 * every position into four cases by whether gold and system have an entry there, differing only in
 * how false positives from several suggestions are counted.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;

public class Evaluation
{
   
	/**
	 * Gold text lines, lowercased and trimmed, one per block in block order; the scoring methods
	 * split these to get each sentence's token positions.
	 */
	static ArrayList<String> sentences;
	/**
	 * System text lines, one per block; whichever of loadCorpus or loadSystem runs last replaces
	 * this list, and scoring only prints it.
	 */
	static ArrayList<String> sentences2;
	
	
	
	
	/**
	 * Reads annotation lines such as "[2:teh;the,5:cat]": each comma-separated entry is a token
	 * index, a colon, and semicolon-separated suggestions. Returns one map per block from index to
	 * lowercased suggestions and fills sentences2 as a side effect. On any exception the trace is
	 * printed and the blocks read so far are returned.
	 */
	public static ArrayList<HashMap<Integer,ArrayList<String>>> loadCorpus(String file)
	{
		ArrayList<HashMap<Integer,ArrayList<String>>> out = new ArrayList<HashMap<Integer,ArrayList<String>>>();
		sentences2 = new ArrayList<String>();
		
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(file));
			
			HashMap<Integer,ArrayList<String>> mapsent = new HashMap<Integer,ArrayList<String>>();
			
			int c = 0;
			
			while(br.ready())
			{
				String line = br.readLine();
				
				// An empty line closes the current block; c equals out.size() here, so add(c, …)
				// appends. A last block with no empty line after it is not added.
				if(line.isEmpty())
				{
					out.add(c,mapsent);
					c++;
					mapsent = new HashMap<Integer,ArrayList<String>>();
				}
				else 
					if(line.startsWith("["))
					{
						
						String nline = line.replaceAll("\\[","").replaceAll("\\]","");
					
						String[] split = nline.split(",");
						
						for(int i=0;i<split.length;i++)
						{
							String[] spw = split[i].split(":");
							
							ArrayList<String> suggs = new ArrayList<String>();
							// An entry with no colon is skipped, so that index gets no map entry.
							if(spw.length > 1)
							{
								String[] suggSpl = spw[1].split(";");

								for(int j=0;j<suggSpl.length;j++)
									suggs.add(suggSpl[j].toLowerCase());
								
								// parseInt throws on a space before the index, as in " 5" after ",
								// ", and the outer catch then ends loading early.
								mapsent.put(Integer.parseInt(spw[0]), suggs);
							}
							
						}		
					}
					else {
						
						System.out.println(line);
						// add(c, …) needs c no larger than the list size, so each block needs its
						// text line before its empty line, or the IndexOutOfBoundsException ends
						// loading; a second text line in one block is inserted before the first.
						sentences2.add(c,line.toLowerCase().trim());
					}							
			}
			
			br.close();
			
			System.out.println(c);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		return out;
		
	}
	
	/**
	 * Reads the same block layout, but the annotation line has the form HashMap.toString gives,
	 * such as "{2=[teh, the], 5=[cat]}". Dropping braces and all spaces gives
	 * "2=[teh,the],5=[cat]". Splitting on commas that follow "]" then gives "2=[teh,the]" and
	 * "5=[cat]", each cut at "=" into index and list. A suggestion containing a space is stored
	 * with the space removed.
	 */
	public static ArrayList<HashMap<Integer,ArrayList<String>>> loadSystem(String file)
	{
		ArrayList<HashMap<Integer,ArrayList<String>>> out = new ArrayList<HashMap<Integer,ArrayList<String>>>();
		sentences2 = new ArrayList<String>();
		
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(file));
			
			HashMap<Integer,ArrayList<String>> mapsent = new HashMap<Integer,ArrayList<String>>();
			
			int c = 0;
			
			while(br.ready())
			{
				String line = br.readLine();
				
				if(line.isEmpty())
				{
					out.add(c,mapsent);
					c++;
					mapsent = new HashMap<Integer,ArrayList<String>>();
				}
				else 
					if(line.startsWith("{"))
					{  					   						
						
						String nline = line.replaceAll("\\{","").replaceAll("\\}","").replaceAll(" ","");
					                                       
						String[] split = nline.split("(?<=\\]),");
						
						for(int i=0;i<split.length;i++)
						{							
							String[] spw = split[i].split("=");
							
							ArrayList<String> suggs = new ArrayList<String>();
							if(spw.length > 1)
							{
								// With the brackets gone, "[teh,the]" yields teh and the, while an
								// empty "[]" yields a single empty string.
								String[] suggSpl = spw[1].replaceAll("\\[","").replaceAll("\\]","").split(",");

								for(int j=0;j<suggSpl.length;j++)
									suggs.add(suggSpl[j].toLowerCase());
								
								mapsent.put(Integer.parseInt(spw[0]), suggs);
							}
							
						}		
					}
					else {
						
						// Unlike loadCorpus, system text lines are stored without being printed.
						sentences2.add(c,line.toLowerCase().trim());
						
						
					}							
			}
			
			br.close();
			
			System.out.println(c);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		return out;
		
	}

	/**
	 * Reads the gold file in loadCorpus's layout, except that each "[index:word,...]" entry maps a
	 * token index to one lowercased correct word, and text lines go to sentences. An exception
	 * prints its trace and returns the blocks read so far.
	 */
	public static ArrayList<HashMap<Integer,String>> loadGold(String file)
	{
		ArrayList<HashMap<Integer,String>> gold = new ArrayList<HashMap<Integer,String>>();
		
		sentences = new ArrayList<String>();
		
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(file));
			
			HashMap<Integer,String> mapsent = new HashMap<Integer,String>();
			
			int c = 0;
			
			while(br.ready())
			{
				String line = br.readLine();
				
				if(line.isEmpty())
				{
					gold.add(c,mapsent);
					c++;
					mapsent = new HashMap<Integer,String>();
				}
				else 
					if(line.startsWith("["))
					{
						
						String nline = line.replaceAll("\\[","").replaceAll("\\]","");
					
						String[] split = nline.split(",");
						
						for(int i=0;i<split.length;i++)
						{
							String[] spw = split[i].split(":");
				
							// Only the piece after the first colon is kept, so "3:a:b" stores "a".
							if(spw.length > 1)
								mapsent.put(Integer.parseInt(spw[0]), spw[1].toLowerCase());					
							
							
						}		
					}
					else {
						
						sentences.add(c,line.toLowerCase().trim());
						
						
					}				
				
			}
			
			System.out.println(c);

			
			br.close();
			
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return gold;
		
	}
	
	
	
	
	/**
	 * Gold path is args[0], system path args[1], read with loadSystem. The loop runs over gold
	 * blocks, so system.get(z) and sentences2.get(z) throw if the system file has fewer blocks.
	 */
	public static void main(String[] args)
	{
		int tp = 0;
		int fp = 0;
		int tn = 0;
		int fn = 0;
		
		int errorsTP = 0;
		int errorsFP = 0;
		int errorsTN = 0;
		int errorsFN = 0;
		
 		ArrayList<HashMap<Integer,ArrayList<String>>> system = loadSystem(args[1]);
		ArrayList<HashMap<Integer,String>> gold = loadGold(args[0]);
		
		System.out.println(sentences);
		System.out.println(sentences2);
		
		
		for(int z=0;z<gold.size();z++)
		{
			HashMap<Integer,ArrayList<String>> sysMap = system.get(z);
			HashMap<Integer,String> sols = gold.get(z);
			System.out.println("sentence1:"+sentences.get(z));
			System.out.println("sentence2:"+sentences2.get(z));
			
			System.out.println("gold"+sols);
			System.out.println("sys:"+sysMap);
			
			String line = sentences.get(z);
			
			// Positions are indices into the gold sentence split on single spaces; map keys at or
			// past the token count are never scored, and a double space yields an empty token that
			// still counts as a position.
			String[] tokens = line.split(" ");
			
			for (int i = 0; i < tokens.length; i++)
			{
				// Both files leave position i alone: a true negative for both tasks.
				if(!sols.containsKey(i) && !sysMap.containsKey(i))
				{
					tn++;
					errorsTN++;
				}
				else 
				if(!sols.containsKey(i) && sysMap.containsKey(i))
				{
					errorsFP++;
					
					fp++;
				}
				else 				
				if(sols.containsKey(i) && sysMap.containsKey(i))
				{
					// Both flag the position, so detection counts a true positive whatever the
					// words; the suggestion task counts tp only if the lowercased gold word equals
					// one of the suggestions, and otherwise exactly one fp however many were
					// offered.
					if(sysMap.get(i).contains(sols.get(i)))
					{
						tp++;
					}
					else 
					{
						fp++;
					}
					
					errorsTP++;
					
				}
				else 
				if(sols.containsKey(i) && !sysMap.containsKey(i))
				{
					// A gold error the system missed is a false negative for both tasks.
					fn++;
					errorsFN++;
				}
				
				
			}		
			
		}
		
		System.out.println("------------------------------------------------------------------------------------------");

		System.out.println("Suggestion.tp:"+tp);
		System.out.println("Suggestion.fp:"+fp);
		System.out.println("Suggestion.tn:"+tn);
		System.out.println("Suggestion.fn:"+fn);
		
		// With tp=3, fp=1, fn=2 this gives P=75 and R=60; if tp+fp is zero the double division is
		// 0/0 and P prints NaN.
		double P = ((double)tp/((double)tp+(double)fp))*100.0;
		double R = ((double)tp/((double)tp+(double)fn))*100.0;
		
		System.out.println("Suggestion.P:"+P);
		System.out.println("Suggestion.R:"+R);
		
		// 2tp/(2tp+fp+fn) equals the harmonic mean of P and R: for tp=3, fp=1, fn=2 it is 6/9,
		// about 66.67.
		double F1 = ((2*(double)tp)/(2*(double)tp+(double)fp+(double)fn))*100.0;
		
		System.out.println("Suggestion.F1:"+F1);
		System.out.println("*******");
		
		System.out.println("ErrorDetection.tp:"+errorsTP);
		System.out.println("ErrorDetection.fp:"+errorsFP);
		System.out.println("ErrorDetection.tn:"+errorsTN);
		System.out.println("ErrorDetection.fn:"+errorsFN);
		
		// errorsTP counts every position both files flag, so detection precision and recall ignore
		// whether the suggested word was right.
		double errorsP = ((double)errorsTP/((double)errorsTP+(double)errorsFP))*100.0;
		double errorsR = ((double)errorsTP/((double)errorsTP+(double)errorsFN))*100.0;
		
		System.out.println("ErrorDetection.P:"+errorsP);
		System.out.println("ErrorDetection.R:"+errorsR);
		
		double errorsF1 = ((2*(double)errorsTP)/(2*(double)errorsTP+(double)errorsFP+(double)errorsFN))*100.0;
		
		System.out.println("ErrorDetection.F1:"+errorsF1);
		
	}
	
	
	
	
	/**
	 * Same inputs, detection counts and tp as main, but suggestion false positives are counted per
	 * suggestion instead of per position.
	 */
	public static void mainStrict(String[] args)
	{
		int tp = 0;
		int fp = 0;
		int tn = 0;
		int fn = 0;
		
		int errorsTP = 0;
		int errorsFP = 0;
		int errorsTN = 0;
		int errorsFN = 0;
		
		ArrayList<HashMap<Integer,ArrayList<String>>> system = loadSystem(args[1]);
		ArrayList<HashMap<Integer,String>> gold = loadGold(args[0]);
		
		System.out.println(sentences);
		System.out.println(sentences2);
		
		for(int z=0;z<gold.size();z++)
		{
			HashMap<Integer,ArrayList<String>> sysMap = system.get(z);
			HashMap<Integer,String> sols = gold.get(z);
			
			System.out.println("gold"+sols);
			System.out.println("sys:"+sysMap);
			
			String line = sentences.get(z);
			
			
			String[] tokens = line.split(" ");
			
			for (int i = 0; i < tokens.length; i++)
			{
				if(!sols.containsKey(i) && !sysMap.containsKey(i))
				{
					tn++;
					errorsTN++;
				}
				else 
				if(!sols.containsKey(i) && sysMap.containsKey(i))
				{
					errorsFP++;
					
					// A position flagged only by the system adds one fp per suggestion, so three
					// suggestions add three.
					fp += sysMap.get(i).size();
				}
				else 
				if(sols.containsKey(i) && sysMap.containsKey(i))
				{
					errorsTP++;
					
					// every suggestion beyond the correct one counts as a false positive
					if(sysMap.get(i).contains(sols.get(i)))
					{
						// Gold "the" with suggestions [teh, the, then] gives tp 1 and fp 2;
						// without "the" in the list all three are fp.
						tp++;
						if(sysMap.get(i).size() > 1)
							fp += sysMap.get(i).size()-1;
					}
					else 
					{
						fp += sysMap.get(i).size();
					}
				}
				else 
				if(sols.containsKey(i) && !sysMap.containsKey(i))
				{
					errorsFN++;
					fn++;
				}
				
			}
			
		}
		
		System.out.println("------------------------------------------------------------------------------------------");

		System.out.println("Suggestion.tp:"+tp);
		System.out.println("Suggestion.fp:"+fp);
		System.out.println("Suggestion.tn:"+tn);
		System.out.println("Suggestion.fn:"+fn);
		
		double F1 = ((2*(double)tp)/(2*(double)tp+(double)fp+(double)fn))*100.0;
		// tp and fn match main's, so R is unchanged, while the larger fp lowers P and F1 as more
		// suggestions are offered.
		double P = ((double)tp/((double)tp+(double)fp))*100.0;
		double R = ((double)tp/((double)tp+(double)fn))*100.0;
		
		System.out.println("Suggestion.P:"+P);
		System.out.println("Suggestion.R:"+R);
		
		System.out.println("Suggestion.F1:"+F1);
		
		System.out.println("*******");
		
		System.out.println("ErrorDetection.tp:"+errorsTP);
		System.out.println("ErrorDetection.fp:"+errorsFP);
		System.out.println("ErrorDetection.tn:"+errorsTN);
		System.out.println("ErrorDetection.fn:"+errorsFN);
		
		double errorsF1 = ((2*(double)errorsTP)/(2*(double)errorsTP+(double)errorsFP+(double)errorsFN))*100.0;
		
		double errorsP = ((double)errorsTP/((double)errorsTP+(double)errorsFP))*100.0;
		double errorsR = ((double)errorsTP/((double)errorsTP+(double)errorsFN))*100.0;
		
		System.out.println("ErrorDetection.P:"+errorsP);
		System.out.println("ErrorDetection.R:"+errorsR);
		
		System.out.println("ErrorDetection.F1:"+errorsF1);
		
	}
	
	
	   	  	  
}
